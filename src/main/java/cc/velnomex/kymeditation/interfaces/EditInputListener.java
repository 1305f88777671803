/*
 * Callback interface with two hooks that each receive an input string.
 */
package cc.velnomex.kymeditation.interfaces;

public interface EditInputListener {


    void input(String input);

    void afterTextChanged(String input);

}

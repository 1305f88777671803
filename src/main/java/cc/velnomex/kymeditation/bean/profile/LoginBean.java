package cc.velnomex.kymeditation.bean.profile;

/**
 * Declares an empty type with no fields or methods of its own.
 */
public class LoginBean {
}

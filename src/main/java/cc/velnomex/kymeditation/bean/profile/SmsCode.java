/*
 * Holds one string field, mock, with a plain getter and setter.
 */
package cc.velnomex.kymeditation.bean.profile;

public class SmsCode {

    private String mock;

    public String getMock() {
        return mock;
    }

    public void setMock(String mock) {
        this.mock = mock;
    }
}

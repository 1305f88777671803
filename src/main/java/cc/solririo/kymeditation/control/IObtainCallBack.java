/*
 * Lets callers register and unregister RTCEventHandler listeners that receive engine events.
 */
package cc.solririo.kymeditation.control;

public interface IObtainCallBack {
    void addEventHandler(RTCEventHandler handler);

    void removeEventHandler(RTCEventHandler handler);
}

/*
 * Holds one byte array, stored and returned as the same reference.
 */
package cc.velnomex.kymeditation.bean;

public class ImageObject {

    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}

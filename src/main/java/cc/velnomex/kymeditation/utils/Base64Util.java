/*
 * Moves file contents to and from Base64 text. Files are read whole into memory and encoded with
 * Android's Base64 in NO_WRAP form, while decoding uses the separate BASE64Decoder class before
 * writing the bytes out.
 */
package cc.velnomex.kymeditation.utils;

import Decoder.BASE64Decoder;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Base64Util {
    //文件到base64
    public static String encodeBase64File(String path) throws Exception {
        File  file = new File(path);
        return encodeBase64File(file);
    }

    public static String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from file.length() cast to int, so the whole file is held in memory
        // at once.
        byte[] buffer = new byte[(int)file.length()];
        try {
            inputFile.read(buffer);
        } finally {
            inputFile.close();
        }
        String base64Str = new String(base64Encode(buffer));
        LogUtils.e("base64Str >> " + base64Str);
        return  base64Str;
    }
    //base64到文件
    public static void decoderBase64File(String base64Code, String targetPath) throws Exception {
        // Decoding goes through BASE64Decoder rather than android.util.Base64, unlike the encode
        // path.
        byte[] buffer = new BASE64Decoder().decodeBuffer(base64Code);
        FileOutputStream out = new FileOutputStream(targetPath);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }
    //字符串原样写入文件
    public static void toFile(String base64Code, String targetPath) throws Exception {
        // Unlike decoderBase64File, the text is written without decoding, as bytes in the platform
        // default charset.
        byte[] buffer = base64Code.getBytes();
        FileOutputStream out = new FileOutputStream(targetPath);
        out.write(buffer);
        out.close();
    }

    private static byte[] base64Encode(byte[] input){
        // NO_WRAP：不含换行符
        return Base64.encode(input, Base64.NO_WRAP);
    }
}

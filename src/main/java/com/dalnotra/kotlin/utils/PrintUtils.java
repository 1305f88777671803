/*
 * Debug helpers that write file paths or strings to JLog.e, one log line per entry.
 */
package com.dalnotra.kotlin.utils;

import java.io.File;
import java.util.List;

public class PrintUtils {

    public static void printFileList(List<File> fileList){

        if (null != fileList){
            for (int i=0;i<fileList.size();i++){
                File result=fileList.get(i);
                // A directory logs its direct children, not itself; a null listFiles result logs
                // nothing.
                if(result.isDirectory()){
                    File[] s=result.listFiles();
                    for (int j=0;s!=null && j<s.length;j++){
                        JLog.e("files["+j+"] : "+s[j].getAbsolutePath());
                    }
                }else {
                    JLog.e("result.getPath(): " + result.getAbsolutePath());
                }
            }
        }

    }

    public static void printList(List<String> strList){

        // A null list logs one "strList >> null" line.
        if (null == strList){
            JLog.e("strList >> "+strList);
        }else{
            for (int i=0;i<strList.size();i++){
                JLog.e("str["+i+"] : "+strList.get(i));
            }
        }

    }

}

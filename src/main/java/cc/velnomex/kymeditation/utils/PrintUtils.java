/*
 * Debug helpers that write file paths or string entries to the log, one log line per entry.
 */
package cc.velnomex.kymeditation.utils;

import com.dalnotra.kotlin.utils.JLog;

import java.io.File;
import java.util.List;

public class PrintUtils {
	
    /**
     * 打印文件列表
     */
    public static void printFileList(List<File> strList){
        if (strList != null) {
            for(int i = 0; i < strList.size(); i++){
            	File resultFile = strList.get(i);
				// A directory logs its direct children, not itself; listFiles returns null when
				// the directory cannot be read, which the loop condition checks.
				if (resultFile.isDirectory()) {
						File[] files = resultFile.listFiles();
					for (int j = 0; files != null && j < files.length; j++) {
						JLog.e("files["+j+"] : "+ files[j].getAbsolutePath());
					}
				} else {
					JLog.e("result.getPath(): " + resultFile.getAbsolutePath());
				}
            }
        }
    }
	
	/**
	 * 打印字符串列表
	 */
	public static void printList(List<String> strList){
		if (strList == null) {
			// A null list logs one line showing null and returns before size() is called.
			LogUtils.e("strList >> " +strList);
			return ;
		}
			for(int i = 0; i < strList.size(); i++){
				LogUtils.e("str["+i+"] : "+ strList.get(i));
			}
	}
	
    
    
}

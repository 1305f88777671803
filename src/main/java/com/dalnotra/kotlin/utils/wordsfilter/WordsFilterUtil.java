/*
 * Keeps one process-wide sensitive-word list and checks text for, or masks, listed words and
 * URL-like strings. getInstance creates the instance with one empty word set. initData refills
 * that set from a bundled asset or a downloaded file, then builds the StringSearchEx matcher from
 * it, so words match only after initData runs. context must be set before initData(true), or
 * before a missing downloaded file falls back to the asset, because the asset is read through it.
 * contain and replace both run the matcher first and then a URL regex.
 */
package com.dalnotra.kotlin.utils.wordsfilter;

import android.content.Context;
import android.content.res.AssetManager;

import com.dalnotra.kotlin.commom.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordsFilterUtil {

    private static WordsFilterUtil instance = null;
    /**
     * Only getInstance adds a set, so the list holds exactly one, and every loader refills index
     * 0.
     */
    private ArrayList<HashSet<String>> datas = new ArrayList<>();

    //敏感词算法
    private StringSearchEx searchEx;

    private WordsFilterUtil(){}

    public static WordsFilterUtil getInstance(){
        if(instance == null){
            instance = new WordsFilterUtil();
            //添加一个初始hash
            HashSet<String> data = new HashSet<>();
            instance.datas.add(data);
        }
        return instance;
    }

    public Context context;

    /**
     * 加载敏感词文件
     */
    public void loadSensitiveData(){
        SensitiveWordsModel.INSTANCE.downFile();//普通敏感词文件
        SensitiveWordsModel.INSTANCE.downConsultChatFile();//专家咨询敏感词文件
    }

    /**
     * 加载词列表
     * @param isDefault 是否加载本地默认词列表
     */
    public void initData(Boolean isDefault) {

        if(isDefault){
            //加载本地默认词列表
            loadLocalFile();
        } else {
            //加载下载词列表
            loadKeywords();
        }

        //构造匹配对象
        searchEx = new StringSearchEx();
        // Built after loading so the matcher starts from the freshly filled set.
        searchEx.SetKeywords(datas.get(0));
    }

    /**
     * 检测是否包含敏感词
     */
    public Boolean contain(final String str) {
        // Null or empty text counts as clean and skips both checks.
        if(str==null || str.isEmpty()){
            return false;
        }
        boolean isContain = false;
        // With no words loaded the loop breaks before touching searchEx, which is still null if
        // initData never ran.
        for (int i = 0; i < instance.datas.size(); i++) {
            //当前的词集合是空的话结束
            if(datas.get(i).isEmpty()){
                break;
            }

            isContain = searchEx.ContainsAny(str);
            if(isContain){
                break;
            }
        }

        // The URL check runs only when no word matched; e.g. "see abc.com" matches "abc." then
        // "com", so the result is true.
        if(!isContain){
            Pattern pattern = Pattern.compile("(https?:\\/\\/)?([\\w-]+\\.)+[a-zA-Z]{2,}[\\w-]*(/[\\w-./?%&=]*)?");
            Matcher matcher = pattern.matcher(str);
            isContain = matcher.find();
        }
        return isContain;
    }

    /**
     * 替换敏感词
     */
    public String replace(final String str) {
        if(str==null || str.isEmpty()){
            return str;
        }
        String newStr = str;
        for (int i = 0; i < instance.datas.size(); i++) {
            //当前的词集合是空的话结束
            if(datas.get(i).isEmpty()){
                break;
            }

            // Each pass masks the original str, and the loop ends once the result holds an
            // asterisk.
            newStr = searchEx.Replace(str);
            if(newStr.contains("*")){
                break;
            }
        }

        // URL-like runs in the masked text become "***"; e.g. "go to abc.com/x?a=1 now" gives "go
        // to *** now".
        Pattern r = Pattern.compile("(https?:\\/\\/)?([\\w-]+\\.)+[a-zA-Z]{2,}[\\w-]*(/[\\w-./?%&=]*)?");
        Matcher m = r.matcher(newStr);
        return m.replaceAll("***");
    }

    /**
     * 加载本地默认词列表
     */
    private static void loadLocalFile(){
        // Throws NullPointerException if context was never set, since getAssets is called on it.
        AssetManager assetManager = getInstance().context.getAssets();
        InputStream in = null;
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            in = assetManager.open("sen.txt");
            inputReader = new InputStreamReader(in);
            bufReader = new BufferedReader(inputReader);

            String line = "";
            int i = 0;
            // Cleared only after the asset opens, so a failed open keeps the previous words.
            instance.datas.get(0).clear();
            while ((line = bufReader.readLine()) != null) {
                i++;
                // The counter rises before the check, so at most 4999 lines are kept; blank lines
                // enter as empty strings and repeats collapse.
                if(i >= 5000){
                    break;
                }
                instance.datas.get(0).add(line);
            }
            inputReader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载下载的词列表
     */
    private static void loadKeywords(){
        File file = new File(AppConfig.appContext.getFilesDir() + File.separator + "sensitive.txt");
        if(file.exists()){
            try {
                FileInputStream in = new FileInputStream(file);
                // The downloaded file is decoded as UTF-16, while the asset uses the platform
                // default charset.
                InputStreamReader inputReader = new InputStreamReader(in, StandardCharsets.UTF_16);
                BufferedReader bufReader = new BufferedReader(inputReader);

                String line = "";
                int i = 0;
                instance.datas.get(0).clear();
                while ((line = bufReader.readLine()) != null) {
                    i++;
                    if(i >= 5000){
                        break;
                    }
                    instance.datas.get(0).add(line);
                }
                bufReader.close();
            }catch (Exception e){
                // An error mid-read leaves the set cleared and partly refilled.
                e.printStackTrace();
            }
        } else {
            //如果下载列表不存在，则加载本地默认词列表
            loadLocalFile();
        }
    }

    public static boolean isLetterDigitOrChinese(String str) {
        // Accepts only ASCII letters, digits and characters U+4E00 to U+9FA5; an empty string
        // fails because of the + and null throws.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

}

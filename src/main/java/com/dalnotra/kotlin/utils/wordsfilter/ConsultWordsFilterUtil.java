/*
 * Sensitive-word filter singleton: initData loads up to 4999 uppercased lines, from a downloaded
 * file or a bundled asset, into the first set of datas and compiles them into a StringSearchEx.
 * contain uppercases the text before matching, and both contain and replace also treat anything
 * shaped like a web link as a hit. Word matching in those two runs only while the first set is
 * non-empty, so before any load they check links alone, while findAll needs initData to have run.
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConsultWordsFilterUtil {
    public Context context;

    private static ConsultWordsFilterUtil instance =null;
    private ConsultWordsFilterUtil(){

    }

    /**
     * The first call also seeds datas with one empty set, so the loaders can always use
     * datas.get(0).
     */
    public static ConsultWordsFilterUtil getInstance(){
        if(null==instance){
            instance = new ConsultWordsFilterUtil();
            HashSet<String> datas_0 = new HashSet<>();
            instance.datas.add(datas_0);
        }

        return instance;
    }

    public Boolean contain(final String text){
        boolean ret = false;
        if(text == null || text.isEmpty()){
            return false;
        }

        if(instance.datas.size()>0) {
            for (int iDex = 0; iDex < instance.datas.size(); iDex++) {
                // The loop stops at the first empty set, and every non-empty set is checked with
                // the same searchEx, which is built from set 0.
                if (!datas.get(iDex).isEmpty()) {
                    ret = searchEx.ContainsAny(text.toUpperCase());
                    if (ret) break;
                }else{
                    break;
                }
            }
        }

        // 对连接进行过滤
        if(!ret){
            // A dotted run ending in two or more letters counts as a link. For example,
            // "example.com" matches, while "a.b" and "3.14" do not.
            String regex="(https?:\\/\\/)?([\\w-]+\\.)+[a-zA-Z]{2,}[\\w-]*(/[\\w-./?%&=]*)?";
            Pattern pattern=Pattern.compile(regex);
            Matcher matcherRet =pattern.matcher(text);
            ret = matcherRet.find();
        }

        return  ret;
    }

    public List<String> findAll(final String text){
        return searchEx.FindAll(text.toUpperCase());
    }

    public String replace(final String text){
        if(text == null || text.isEmpty()){
            return text;
        }
        String ret =text;
        for(int iDex =0;iDex < instance.datas.size();iDex++){
            if(!datas.get(iDex).isEmpty()) {
                ret = searchEx.Replace(text);

                if (ret.contains("*")) {
                    break;
                }
            }else{
                break;
            }

        }

        // 对连接进行屏蔽
        String regex="(https?:\\/\\/)?([\\w-]+\\.)+[a-zA-Z]{2,}[\\w-]*(/[\\w-./?%&=]*)?";
        // Links are masked on the already word-masked text, each whole match becoming three
        // asterisks, so "see example.com" becomes "see ***".
        ret = Pattern.compile(regex).matcher(ret).replaceAll("***");

        return  ret;
    }


    private StringSearchEx searchEx;

    private ArrayList<HashSet<String>> datas = new ArrayList<>();// 多条敏感词容器

    private static void loadLocalFile(){
        // The asset manager comes from WordsFilterUtil's context, so that field must be set before
        // this runs.
        AssetManager assetManager = WordsFilterUtil.getInstance().context.getAssets();
        try {
            InputStream input = assetManager.open("ly_sen.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            // Clearing first makes a reload replace the set rather than add to it.
            instance.datas.get(0).clear();
            int index =0;
            while ((line=bufferedReader.readLine())!=null){
                index ++;
                // index is raised before the test, so reading the 5000th line triggers the break
                // and at most 4999 lines are kept.
                if (index >=5000){
                    break;
                }
                // Asset lines are uppercased before storing.
                instance.datas.get(0).add(line.toUpperCase());
            }
            inputStreamReader.close();
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void loadKeywords() {
        // A file in the app's files directory takes precedence over the bundled asset and is read
        // as UTF-8.
        File file = new File(AppConfig.appContext.getFilesDir() + File.separator + "sensitive_chat.txt");
        if(file.exists()){
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "utf-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line = null;
                instance.datas.get(0).clear();
                int index =0;
                while ((line=bufferedReader.readLine())!=null){
                    index ++;
                    if (index >=5000){
                        break;
                    }
                    line = line.toUpperCase();
                    instance.datas.get(0).add(line);
                }
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadLocalFile();
        }
    }

    /**
     * Whole-string match, so an empty string, or one containing a space or punctuation, returns
     * false.
     */
    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

    public void initData(Boolean useLocal){
        if(useLocal){
            loadLocalFile();
        } else {
            loadKeywords();
        }
        // SetKeywords copies the set into an array, so later edits to datas take effect only on
        // the next initData.
        searchEx = new StringSearchEx();
        searchEx.SetKeywords(datas.get(0));
    }

}

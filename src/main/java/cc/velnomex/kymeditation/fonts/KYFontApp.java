/*
 * Icon font for the app's screens, wired for the Iconics library: the Icon enum maps glyph names
 * to characters of ky_font_app.ttf, and the outer class exposes those names, lookup by name and
 * the Typeface loaded from the assets. The name-to-character map and the Typeface sit in static
 * fields, built on first request and shared by every instance, including the one the enum creates
 * lazily. Several constants are aliases that reuse another constant's character.
 */
package cc.velnomex.kymeditation.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * DES:首页等应用内的字体、
 */

public class KYFontApp implements ITypeface {
    private static final String TTF_FILE = "ky_font_app.ttf";

    private static Typeface typeface = null;

    /**
     * Keyed by constant name, so the aliases below that reuse a character each keep their own
     * entry.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String s) {
        // Constant names are case-sensitive, e.g. "ky_QQ" and "ky_QQ1" are distinct, and "ky_qq"
        // throws IllegalArgumentException.
        return Icon.valueOf(s);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon icon : Icon.values()) {
                aChars.put(icon.name(), icon.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new LinkedList<String>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getMappingPrefix() {
        return "kys";
    }

    @Override
    public String getFontName() {
        return "KY ICONS";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return 0;
    }

    @Override
    public String getAuthor() {
        return "KY";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "ky_font_login";
    }

    @Override
    public String getLicense() {
        return "ky";
    }

    @Override
    public String getLicenseUrl() {
        return "ky";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                // Loads font/ky_font_app.ttf from the assets; a failure returns null without
                // caching anything, so a later call retries.
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        ky_mutual('\ue696'),
        ky_setup('\ue68c'),
        ky_yuyin_1('\ue68b'),
        ky_yuyin_('\ue68a'),
        ky_retract('\ue689'),
        ky_Hangup('\ue688'),
        ky_speaker('\ue687'),
        ky_mute('\ue686'),
        ky_like1('\ue685'),
        ky_notlike('\ue684'),
        ky_play('\ue683'),
        ky_template('\ue682'),
        ky_keyboard('\ue681'),
        ky_image('\ue680'),
        ky_voice('\ue67f'),
        ky_expression('\ue67e'),
        ky_select_nor('\ue67b'),
        ky_select_line('\ue677'),
        ky_Add_to('\ue676'),
        ky_chat1('\ue675'),
        ky_remind('\ue674'),
        ky_screen('\ue673'),
        ky_Tick('\ue672'),
        ky_select('\ue671'),
        ky_weibo('\ue670'),
        ky_QQ1('\ue66f'),
        ky_pengyouquan('\ue66e'),
        ky_weixin('\ue66d'),
        ky_xingzhuang('\ue66c'),
        ky_favorite_select('\ue66b'),
        ky_chat('\ue660'),
        ky_right('\ue65f'),
        ky_close_('\ue65e'),
        ky_setting('\ue652'),
        ky_delete('\ue651'),
        ky_phone('\ue63d'),
        ky_visibilityoff('\ue623'),
        ky_visibility('\ue622'),
        ky_search('\ue65a'),
        ky_position('\ue650'),
        ky_share('\ue64f'),
        ky_favorite('\ue64d'),
        ky_close('\ue64b'),
        ky_like('\ue61a'),
        ky_thumbup('\ue618'),
        ky_upload('\ue617'),
        ky_drop_down('\ue64a'),
        /**
         * ky_WeChat and ky_wx share a character, as do ky_WeChatCopy and ky_wb, so each pair draws
         * the same glyph.
         */
        ky_WeChat('\ue649'),
        ky_WeChatCopy('\ue648'),
        ky_QQ('\ue647'),
        ky_wx('\ue649'),
        ky_wb('\ue648'),
        ky_gift('\ue616'),//礼物
        /**
         * Same character as ky_thumbup, so either name draws this glyph.
         */
        ky_thumb_up('\ue618'),//推荐
        ky_contact('\ue64c'),//通讯录
        ky_picture('\ue64e'),//照片
        /**
         * Same character as ky_upload, so it draws that glyph.
         */
        ky_back('\ue617'),
        ky_sex('\ue653'),
        /**
         * ky_feedback_nor and ky_feedback_select reuse the characters of ky_select_nor and
         * ky_select.
         */
        ky_feedback_nor('\ue67b'),
        ky_feedback_select('\ue671'),
        ky_shequ('\ue67a'),
        ky_mike('\ue679'),
        ky_look('\ue678'),
        ky_boy('\ue69c'),
        ky_girl('\ue69b'),
        ky_gengduo('\ue637'),
        ky_Driftbottle('\ue69a'),
        ky_icon1('\ue658'),
        /**
         * Same character as ky_look.
         */
        ky_icon('\ue678'),
        ky_list('\ue69e'),
        ky_shouye('\ue630');

        private static ITypeface typeface;
        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            // One KYFontApp is created on first use and returned by every constant afterwards.
            if (typeface == null) {
                typeface = new KYFontApp();
            }
            return typeface;
        }
    }
}

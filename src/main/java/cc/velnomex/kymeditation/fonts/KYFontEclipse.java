/*
 * Icon font backed by ky_font_eclipse.ttf for the Iconics library: the Icon enum pairs glyph names
 * with characters, and the class offers lookup by name, the name list, the name-to-character map
 * and the Typeface read from the assets. Its enum holds the same names and characters as
 * KYCommunityFont's, plus thirteen extra glyphs listed first, but it loads its own font file.
 * State is kept in static fields, so all instances, including the one the enum creates lazily,
 * share one map and one Typeface.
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
 * DES:公共底部字体
 */

public class KYFontEclipse implements ITypeface {
    private static final String TTF_FILE = "ky_font_eclipse.ttf";

    private static Typeface typeface = null;

    /**
     * Built lazily from Icon.values() and reused, so it holds one entry per constant, 48 in all.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String s) {
        // Looks up by exact constant name; "ky_icon_add" here gives this font's constant, not the
        // KYCommunityFont constant with the same name.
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
        // A fresh list on each call, in declaration order.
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
        return "know yourself";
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
                // Reads font/ky_font_eclipse.ttf from the assets; a failed read returns null and
                // leaves the field null, so the next call retries.
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        ky_share_qzone('\ue6a6'),
        ky_share_qq('\ue6a5'),
        ky_share_weibo('\ue6a4'),
        ky_share_wechat('\ue6a3'),
        /**
         * The characters from here down to ky_on_going are the ones not found in KYCommunityFont.
         */
        ky_gouxuan('\ue6f4'),
        ky_prohibit('\ue6f3'),
        ky_add_question('\ue6f2'),
        ky_adjust_order('\ue6f1'),
        ky_bianji('\ue6f0'),
        ky_icon_done('\ue6ed'),
        ky_icon_ongoing('\ue6ec'),
        ky_tips_warning('\ue6eb'),
        ky_on_going('\ue6ea'),
        ky_icon_add('\ue6e9'),
        ky_icon_fail('\ue6e8'),
        ky_icon_success('\ue6e7'),
        ky_icon_moree('\ue6e6'),
        ky_icon_edit_nor('\ue6e5'),
        ky_icon_news_nor('\ue6e4'),
        ky_icon_closed('\ue6e3'),
        ky_icon_like('\ue6e2'),
        ky_icon_telephone('\ue6e1'),
        ky_icon_volume('\ue6e0'),
        ky_icon_mike('\ue6df'),
        ky_icon_reply_nor_surface('\ue6de'),
        ky_icon_fabulous_nor_sur('\ue6dd'),
        ky_icon_fans_sur('\ue6dc'),
        ky_icon_trash('\ue6db'),
        ky_icon_fabulous_nor('\ue6d9'),
        ky_icon_circle_nor('\ue6d7'),
        ky_icon_reply_nor('\ue6d6'),
        ky_icon_back('\ue6d5'),
        ky_icon_collection_nor('\ue6d4'),
        ky_icon_light_nor('\ue6d3'),
        ky_icon_share_nor('\ue6d2'),
        ky_icon_follow('\ue6d1'),
        ky_icon_search('\ue6d0'),
        ky_icon_drop_down('\ue6cf'),
        ky_icon_close('\ue6ce'),
        ky_icon_change_nor('\ue6cd'),
        ky_icon_image('\ue6cc'),
        ky_icon_follow_now('\ue6cb'),
        ky_icon_more('\ue6ca'),
        ky_icon_emoji('\ue6c9'),
        ky_icon_speech('\ue6c8'),
        ky_icon_keyboard('\ue6c7'),
        ky_icon_install('\ue6c6'),
        ky_icon_whole_nor('\ue6c5');

        private static ITypeface typeface;
        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // For example, ky_gouxuan becomes "{ky_gouxuan}".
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
            if (typeface == null) {
                // The field is static, so the first call creates one KYFontEclipse and later calls
                // from any constant reuse it.
                typeface = new KYFontEclipse();
            }
            return typeface;
        }
    }
}

/*
 * Icon font for the Iconics library: the nested Icon enum names each glyph and holds its
 * character, and the outer class serves lookup by name, the name list, the name-to-character map
 * and the Typeface loaded from the app assets. Each Icon constant reaches the font through one
 * lazily created KYCommunityFont, and the map and Typeface live in static fields, so every
 * instance shares one cache. Adding an enum constant is enough for getCharacters, getIcons and
 * getIcon to include it, since all three derive from Icon.values().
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
 * DES:社交板块底部字体
 */

public class KYCommunityFont implements ITypeface {
    private static final String TTF_FILE = "ky_font_community.ttf";

    /**
     * Shared by all instances and stays null until a load succeeds, so a failed load is retried on
     * the next call.
     */
    private static Typeface typeface = null;

    /**
     * Built on the first getCharacters call with one entry per constant (35 here), then the same
     * map object is returned each time, so a change a caller makes is seen by later callers.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String s) {
        // The name must match a constant exactly, e.g. "ky_icon_add" gives Icon.ky_icon_add; an
        // unknown name throws IllegalArgumentException and null throws NullPointerException.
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
        // A new list is built on each call, so each caller gets its own list of names in
        // declaration order.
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
                // Loads font/ky_font_community.ttf from the assets root; any failure returns null
                // and leaves the field unset.
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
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
            // Wraps the constant name in braces, e.g. ky_icon_add becomes "{ky_icon_add}".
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
            // The field is static to the enum, so one KYCommunityFont is created on first use and
            // reused by every constant.
            if (typeface == null) {
                typeface = new KYCommunityFont();
            }
            return typeface;
        }
    }
}

/*
 * Main icon font for the Iconics library, built the same way as the other fonts in this package:
 * the Icon enum pairs each glyph name with its character, and the class answers lookups and loads
 * ky_font_main.ttf from the assets. The character map and Typeface are static, so the single
 * KYFont the Icon enum creates lazily and any other instance share one cache.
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

public class KYFont implements ITypeface {
    private static final String TTF_FILE = "ky_font_main.ttf";

    private static Typeface typeface = null;

    /**
     * Filled once by getCharacters and keyed by constant name, so names that share a character
     * still get separate entries.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String s) {
        // Unknown names throw IllegalArgumentException from valueOf rather than returning null.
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
                // Resolves to font/ky_font_main.ttf in the app assets; on failure null is returned
                // and the next call tries again.
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        ky_navigation_home('\ue612'),
        ky_navigation_meditation('\ue613'),
        ky_comment_new('\ue614'),
        ky_navigation_mine('\ue617'),
        ky_navigation_community('\ue618'),
        ky_back('\ue619'),
        ky_comment_delete('\ue62b'),
        /**
         * Uses the same character as ky_course_share, so both names draw one glyph.
         */
        ky_share('\ue61a'),
        ky_more('\ue628'),
        ky_course_leaning('\ue635'),
        ky_course_follow('\ue634'),
        ky_course_followed('\ue62e'),
        ky_course_share('\ue61a'),
        ky_course_list_play('\ue641'),
        ky_course_list_arr('\ue62a'),
        ky_share_timeline('\ue63a'),
        ky_share_wx('\ue63b'),
        ky_audio_pause('\ue63c'),
        ky_audio_play('\ue63e'),
        ky_audio_lock('\ue63d'),
        ky_comment_praise('\ue627'),
        ky_comment_comment('\ue62c'),
        ky_comment_image_holder('\ue631'),
        ky_pop_share('\ue624'),
        ky_pop_edit('\ue625'),
        /**
         * Shares its character with ky_mine_collect, so the two names draw the same glyph.
         */
        ky_bottom_favorite('\ue620'),
        ky_course_clock('\ue62d'),
        ky_course_list('\ue62f'),
        ky_comment_report('\ue629'),
        ky_mine_collect('\ue620');

        private static ITypeface typeface;
        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Produces the braced form, e.g. ky_back becomes "{ky_back}".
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
            // Because this field is static, every constant returns the same KYFont instance.
            if (typeface == null) {
                typeface = new KYFont();
            }
            return typeface;
        }
    }
}

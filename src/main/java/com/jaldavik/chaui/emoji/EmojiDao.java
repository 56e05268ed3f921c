/*
 * Renders bracketed emoji tokens in text as inline images and supplies the emoji list for a
 * picker. A single instance fills a shared, insertion-ordered map from each bracketed name to a
 * drawable id. getEmojiString looks up each regex match in that map, and getEmojiBean walks the
 * same map to build one bean per entry. A separate static helper copies a bundled asset into the
 * databases directory and returns its path.
 */
package com.jaldavik.chaui.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiDao {
    /**
     * Matches square brackets around one or more CJK ideographs (U+4E00 to U+9FA5) or ASCII
     * letters, e.g. "[偷笑]" or "[abc]"; only tokens that are also map keys become images.
     */
    private static final String EMOJI = "\\[[\\u4e00-\\u9fa5a-zA-Z]+]";
    private static EmojiDao dao;
    private static final String TAG = EmojiDao.class.getSimpleName();

    /**
     * The inner check under the class lock keeps a second thread from creating another instance.
     */
    public static EmojiDao getInstance() {
        if (dao == null) {
            synchronized (EmojiDao.class) {
                if (dao == null) {
                    dao = new EmojiDao();
                }
            }
        }
        return dao;
    }
    /**
     * Keys include the brackets and values are drawable ids; insertion order fixes the order of
     * getEmojiBean's list.
     */
    private static Map<String, Integer> emojiMap;

    private EmojiDao() {
        emojiMap = new LinkedHashMap<>();
        emojiMap.put("[龇牙]", R.drawable.emoji_ciya);
        emojiMap.put("[调皮]", R.drawable.emoji_tiaopi);
        emojiMap.put("[偷笑]", R.drawable.emoji_touxiao);
        emojiMap.put("[擦汗]", R.drawable.emoji_chahang);
        emojiMap.put("[流泪]", R.drawable.emoji_liulei);
        emojiMap.put("[大哭]", R.drawable.emoji_daku);
        emojiMap.put("[抓狂]", R.drawable.emoji_zhuakuang);
        emojiMap.put("[可爱]", R.drawable.emoji_keai);
        emojiMap.put("[色]", R.drawable.emoji_se);
        emojiMap.put("[害羞]", R.drawable.emoji_haixiu);
        emojiMap.put("[吐]", R.drawable.emoji_tu);
        emojiMap.put("[怒]", R.drawable.emoji_nu);
        emojiMap.put("[惊恐]", R.drawable.emoji_jingkong);
        emojiMap.put("[傲慢]", R.drawable.emoji_aoman);
        emojiMap.put("[惊讶]", R.drawable.emoji_jingya);
        emojiMap.put("[疑问]", R.drawable.emoji_yiwen);
        emojiMap.put("[困]", R.drawable.emoji_kun);
        emojiMap.put("[么么哒]", R.drawable.emoji_memeda);
        emojiMap.put("[衰]", R.drawable.emoji_shuai);
        emojiMap.put("[撇嘴]", R.drawable.emoji_piezhui);
        emojiMap.put("[奋斗]", R.drawable.emoji_fengdou);
        emojiMap.put("[左哼哼]", R.drawable.emoji_zuohengheng);
        emojiMap.put("[右哼哼]", R.drawable.emoji_youhengheng);
        emojiMap.put("[抱抱]", R.drawable.emoji_baobao);
        emojiMap.put("[坏笑]", R.drawable.emoji_huaixiao);
        emojiMap.put("[鄙视]", R.drawable.emoji_bishi);
        emojiMap.put("[晕]", R.drawable.emoji_yun);
        emojiMap.put("[可怜]", R.drawable.emoji_kelian);
        emojiMap.put("[闭嘴]", R.drawable.emoji_bizhui);
        emojiMap.put("[睡觉]", R.drawable.emoji_shuijiao);
        emojiMap.put("[咒骂]", R.drawable.emoji_zhouma);
        emojiMap.put("[抠鼻]", R.drawable.emoji_koubi);
        emojiMap.put("[鼓掌]", R.drawable.emoji_guzhang);
        emojiMap.put("[糗大了]", R.drawable.emoji_qiudale);
        emojiMap.put("[快哭了]", R.drawable.emoji_kuaikule);
        emojiMap.put("[吓]", R.drawable.emoji_xia);
        emojiMap.put("[猪头]", R.drawable.emoji_zhutou);
        emojiMap.put("[爱心]", R.drawable.emoji_emoji_aixin);
        emojiMap.put("[示爱]", R.drawable.emoji_shiai);
        emojiMap.put("[差劲]", R.drawable.emoji_chajin);
        emojiMap.put("[心碎了]", R.drawable.emoji_xinsui);

    }

    /**
     * Overlays each known token with an ImageSpan without removing characters, so the length and
     * plain text stay the same and unknown tokens remain visible. Example: in "Hi[龇牙]!" the match
     * runs from 2 to 6, so indices 2 to 5 draw as one image.
     */
    public SpannableString getEmojiString(String commentString) {
        android.text.SpannableString spannableString = new android.text.SpannableString(commentString);
        Pattern pattern = Pattern.compile(EMOJI);
        Matcher matcher = pattern.matcher(spannableString);
        // find() resumes after the previous match, so adjacent tokens like "[怒][吐]" each get their
        // own span.
        for (boolean result = matcher.find(); result; result = matcher.find()) {
            // An exception on one match only skips that token; scanning continues with the next
            // match.
            try {
                String math = matcher.group();
                if (!StringUtil.isStringEmpty(math)) {
                    Integer res = emojiMap.get(math);
                    // A missing key or a resource id of 0 leaves the token as text.
                    if (res != null && res.longValue() != 0L) {
                        Drawable drawable = ContextCompat.getDrawable(MyApp.getIns(), res);

                        if (drawable != null) {
                            // The same converted size is used for both sides, so the image is
                            // square.
                            drawable.setBounds(0, 0, DensityUtil.dip2px(16.0F), DensityUtil.dip2px(16.0F));

                            ImageSpan imageSpan = new ImageSpan(drawable);

                            // With INCLUSIVE_EXCLUSIVE, text typed at the span's start joins it,
                            // while text typed at its end does not.
                            spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
        return spannableString;
    }

    /**
     * Returns a new list on each call. The resource id goes into both unicodeInt and id, and the
     * name is the bracketed key, so it can be passed back through getEmojiString.
     */
    public List<EmojiBean> getEmojiBean() {
        Iterator<String> iter = emojiMap.keySet().iterator();
        List<EmojiBean> emojiBeanList = new ArrayList<>();
        while (iter.hasNext()) {
            String key = iter.next();
            // Keys come from the map itself, so get never returns null here and unboxing cannot
            // throw.
            int id = emojiMap.get(key);
            EmojiBean bean = new EmojiBean();
            bean.setUnicodeInt(id);
            bean.setId(id);
            bean.setName(key);
            emojiBeanList.add(bean);
        }
        return emojiBeanList;
    }

    /**
     * Copies the named asset into the databases directory only when no file of that name exists
     * yet, so a later change to the asset is not picked up. An IOException during the copy is
     * printed, the partial file is deleted and the exception is rethrown. Errors from flush or close propagate.
     */
    public static String CopySqliteFileFromRawToDatabases(String SqliteFileName) throws IOException {

        // mkdir creates only the last level of this path; if it fails, createNewFile below throws
        // an IOException.
        File dir = new File("data/data/com.brirelia.fangwa/databases");
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdir();
        }
        File file = new File(dir, SqliteFileName);
        if (!file.exists()) {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                file.createNewFile();
                inputStream = MyApp.getIns().getClass().getClassLoader().getResourceAsStream("assets/" + SqliteFileName);
                outputStream = new FileOutputStream(file);
                // Writes only len bytes, so the last short read adds no stale buffer bytes.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                throw e;
            } finally {
                // The nested finally closes the input even if flushing or closing the output
                // throws.
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        }
        // Returns the same path whether the file was just copied or already existed.
        return file.getPath();
    }
}

/*
 * Chooses an ImageCutPolicy for an image URL. Both getImageCutPolicy overloads require a non-blank
 * URL that fully matches IMG_PATTERN, then return the first candidate whose accept() is true.
 * Otherwise they wrap the URL in a DefaultImageCutPolicy, even when it is null or blank. The
 * file-name helpers test names against REG and extract their extensions with it.
 */
package com.calvatro.search.whale.common.util.img;

import com.calvatro.search.whale.common.constants.ConfigFileEnum;
import com.calvatro.search.whale.common.util.GlobalConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class ImageCutFactory {

    /**
     * Both patterns are read from configuration once, during class initialization, and stay fixed
     * for the life of the loaded class.
     */
    public static final String IMG_PATTERN =
            GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "img.url.pattern");

    public static final String REG = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "img.pattern");

    public static boolean isImage(String fileName) {
        return fileName.matches(REG);
    }

    public static String getExtFromFileName(String fileName) {
        Pattern pattern = Pattern.compile(REG);
        // Unlike isImage, this lowercases the name and uses find. REG therefore needs a capturing
        // group whose first group is the extension.
        Matcher matcher = pattern.matcher(fileName.toLowerCase());
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    public static ImageCutPolicy getImageCutPolicy(String imgUrl) {
        if (StringUtils.isNotBlank(imgUrl) && imgUrl.matches(IMG_PATTERN)) {
            List<ImageCutPolicy> imgPolicyList = new ArrayList<ImageCutPolicy>();
            // Candidates are tried in this order, each receiving the URL in its constructor; the
            // first one that accepts wins.
            imgPolicyList.add(new KsYunImageCutPolicy(imgUrl));
            imgPolicyList.add(new LyfImageCutPolicy(imgUrl));
            imgPolicyList.add(new WddcnImageCutPolicy(imgUrl));
            for (ImageCutPolicy policy : imgPolicyList) {
                if (policy.accept()) {
                    return policy;
                }
            }
        }
        DefaultImageCutPolicy defaultImageCutPolicy = new DefaultImageCutPolicy();
        defaultImageCutPolicy.setImgUrl(imgUrl);
        return defaultImageCutPolicy;
    }

    /**
     * A null or empty list falls back to the built-in candidates. Otherwise each supplied policy
     * gets the URL set before its accept() check, so policies tried before a match keep that URL.
     */
    public static ImageCutPolicy getImageCutPolicy(String imgUrl, List<ImageCutPolicy> imgPolicyList) {
        if (CollectionUtils.isEmpty(imgPolicyList)) {
            return getImageCutPolicy(imgUrl);
        }
        if (StringUtils.isNotBlank(imgUrl) && imgUrl.matches(IMG_PATTERN)) {
            for (ImageCutPolicy policy : imgPolicyList) {
                policy.setImgUrl(imgUrl);
                if (policy.accept()) {
                    return policy;
                }
            }
        }
        DefaultImageCutPolicy defaultImageCutPolicy = new DefaultImageCutPolicy();
        defaultImageCutPolicy.setImgUrl(imgUrl);
        return defaultImageCutPolicy;
    }
}

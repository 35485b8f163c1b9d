/*
 * Policy for hosts listed under "ksyun.domain". It expresses quality, scaling and cropping as
 * query options after an "@base@tag=imgScale" marker. The private getImgSizeUrl records whether
 * the request is a crop and strips any existing marker through parseUrl. It then appends the
 * options from getDefaultOptionAppendStr plus the height, width and crop offsets; the stored
 * imgUrl is not modified.
 */
package com.calvatro.search.whale.common.util.img;

import com.calvatro.search.whale.common.constants.ConfigFileEnum;
import com.calvatro.search.whale.common.util.GlobalConfig;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KsYunImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

    private static final long serialVersionUID = -3807088617750810442L;

    private static final Logger logger = LoggerFactory.getLogger(KsYunImageCutPolicy.class);

    /**
     * The literal marker appended to URLs. The field below is the split regex, in which (?i) makes
     * only "imgScale" case-insensitive.
     */
    private String KS_IMG_TAG_PATTERN = "@base@tag=imgScale";

    private String IGNORE_CASE_KS_IMG_TAG_PATTERN = "@base@tag=(?i)imgScale";

    /**
     * Comma-separated host regexes, read once during class initialization; one must match the
     * whole host for accept() to pass.
     */
    private static final String[] KSCDN_DOMAIN = GlobalConfig.getArrayConfigValue(ConfigFileEnum.CONFIG, "ksyun.domain", ",");

    public KsYunImageCutPolicy(String imgUrl) {
        setImgUrl(imgUrl);
    }

    @Override
    public String getCompressedUrl() {
        // Keeps the part before any marker and appends the marker plus quality. For example,
        // "a.jpg@base@tag=imgScale&q=70" with quality 85 becomes "a.jpg@base@tag=imgScale&q=85".
        return imgUrl.split(IGNORE_CASE_KS_IMG_TAG_PATTERN)[0] + getDefaultStr();
    }

    private String getDefaultStr() {
        StringBuilder options = new StringBuilder();
        options.append(KS_IMG_TAG_PATTERN);
        if (getImgQuality() != null) {
            options.append("&q=");
            options.append(getImgQuality());
        }
        return options.toString();
    }

    @Override
    public String getDefaultOptionAppendStr() {
        // Crop requests add "&c=1&f=1". Plain resizes add "&m=" with 0, 1 or 2 for the long, short
        // or best side module, and a null module counts as long side.
        StringBuffer defaultOptions = new StringBuffer();
        defaultOptions.append(getDefaultStr());
        ImageCutModule cutModule = getCutModule();
        if (isCutImage() != null && isCutImage()) {
            defaultOptions.append("&c=1");
            defaultOptions.append("&f=1");
        } else {
            if (cutModule == null) {
                cutModule = ImageCutModule.MODULE_LONG_SIDE;
            }
            switch (cutModule) {
                case MODULE_LONG_SIDE:
                    defaultOptions.append("&m=0");
                    break;
                case MODULE_SHOT_SIDE:
                    defaultOptions.append("&m=1");
                    break;
                case MODULE_BEST_SIDE:
                    defaultOptions.append("&m=2");
                    break;
            }
        }
        return defaultOptions.toString();
    }

    @Override
    public String getImgSizeUrl(int length) {
        return getImgSizeUrl(length, length);
    }

    @Override
    public String getImgSizeUrl(int width, int height) {
        return getImgSizeUrl(null, null, width, height, false);
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int length) {
        return getImgSizeUrl(cox, coy, length, length);
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int width, int height) {
        return getImgSizeUrl(cox, coy, width, height, true);
    }

    private String getImgSizeUrl(Integer cox, Integer coy, int width, int height, boolean isCut) {
        if (accept()) {
            if (isCut) {
                // Missing or negative offsets are clamped to 0, so the cox and coy options never
                // go below zero.
                if (cox == null) {
                    cox = 0;
                } else if (cox < 0) {
                    cox = 0;
                }

                if (coy == null) {
                    coy = 0;
                } else if (coy < 0) {
                    coy = 0;
                }
                // The flag must be set before getDefaultOptionAppendStr runs below, because that
                // method reads it to choose between crop and scaling options.
                setCutImage(true);
            } else {
                setCutImage(false);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(parseUrl(imgUrl));
            sb.append(getDefaultOptionAppendStr());
            sb.append("&h=").append(height).append("&w=").append(width);
            if (isCut) {
                sb.append("&cox=").append(cox);
                sb.append("&coy=").append(coy);
            }
            return sb.toString();
        } else {
            return imgUrl;
        }
    }

    private String parseUrl(String imgUrl) {
        // Cuts off an existing marker and everything after it, so options are not appended twice.
        // A URL without the marker is returned as it is.
        if (StringUtils.isNotEmpty(imgUrl) && imgUrl.toLowerCase().contains(KS_IMG_TAG_PATTERN.toLowerCase())) {
            String[] params = imgUrl.split(IGNORE_CASE_KS_IMG_TAG_PATTERN);
            return params[0];
        }
        return imgUrl;
    }

    @Override
    public boolean accept() {
        return acceptByDomainList(imgUrl, KSCDN_DOMAIN);
    }

    @Override
    public boolean supportMultiScheme() {
        return true;
    }
}

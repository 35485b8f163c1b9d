/*
 * Shared base for image URL policies. It holds the URL, the quality, the scaling module and a crop
 * flag that subclasses set while building size URLs. setImgUrl asks the subclass's
 * supportMultiScheme whether to pass the URL through ImageUtils.updateProtocol, getImgQuality
 * fills in a configured value on first use, and acceptByDomainList matches the URL host against
 * regular expressions.
 */
package com.calvatro.search.whale.common.util.img;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.common.constants.ConfigFileEnum;
import com.calvatro.search.whale.common.util.GlobalConfig;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractImageCutPolicy implements ImageCutPolicy {

    private static Logger logger = LoggerFactory.getLogger(AbstractImageCutPolicy.class);

    public static final int DEFAULT_IMAGE_QUALITY = 85;

    protected String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        if (supportMultiScheme()) {
            this.imgUrl = ImageUtils.updateProtocol(imgUrl);
        }
    }

    /**
     * Subclasses set this just before building a size URL, so option builders can tell a crop from
     * a plain resize.
     */
    protected Boolean cutImage = false;

    protected Integer imgQuality = null;

    /**
     * An unset or out-of-range quality is replaced from "image.quality.wifi" through
     * setImgQuality. Because that setter never stores null, the result is not null.
     */
    public Integer getImgQuality() {
        if (imgQuality == null || imgQuality <= 0 || imgQuality > 100) {
            Integer quality = GlobalConfig.getIntegerConfigValue(ConfigFileEnum.CONFIG, "image.quality.wifi");
            setImgQuality(quality);
        }
        return imgQuality;
    }

    @Override
    public void setImgQuality(Integer imgQuality) {
        // Clamps the stored value: null gives 85, 30 gives 50, 100 or 120 gives 95, and 70 stays
        // 70.
        if (imgQuality == null) {
            imgQuality = DEFAULT_IMAGE_QUALITY;
        } else if (imgQuality < 50) {
            imgQuality = 50;
        } else if (imgQuality >= 100) {
            imgQuality = 95;
        }
        this.imgQuality = imgQuality;
    }

    protected ImageCutModule cutModule = ImageCutModule.MODULE_LONG_SIDE;

    public ImageCutModule getCutModule() {
        return cutModule;
    }

    @Override
    public void setCutModule(ImageCutModule cutModule) {
        this.cutModule = cutModule;
    }

    public Boolean isCutImage() {
        return cutImage;
    }

    protected void setCutImage(Boolean cutImage) {
        this.cutImage = cutImage;
    }

    public abstract String getDefaultOptionAppendStr();

    /**
     * Returns the text after the last dot, so ".../a.jpg" gives "jpg". A URL without a dot comes
     * back whole.
     */
    public String getExtensionName() {
        if (imgUrl != null) {
            return imgUrl.substring(imgUrl.lastIndexOf(".") + 1);
        }
        return "";
    }

    /**
     * 根据域名白名单检查是否支持
     */
    protected boolean acceptByDomainList(String imgUrl, String[] domains) {
        if (imgUrl == null || imgUrl.trim().isEmpty()) {
            return false;
        }
        try {
            String targetUrl = imgUrl;
            // java.net.URL rejects a protocol-relative URL, which has no scheme, so "http:" is
            // prefixed only for parsing.
            if (targetUrl.startsWith("//")) {
                targetUrl = "http:" + targetUrl;
            }
            URL url = new URL(targetUrl);
            String host = url.getHost();
            for (String domain : domains) {
                // String.matches needs the whole host to match the pattern. A parse failure is
                // logged and counts as not accepted.
                if (host.matches(domain)) {
                    return true;
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
        }
        return false;
    }
}

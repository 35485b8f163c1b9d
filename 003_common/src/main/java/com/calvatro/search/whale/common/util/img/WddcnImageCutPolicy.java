/*
 * Builds sized image urls for hosts listed under "wdd.domain" whose path fully matches one of the
 * "wdd.path" regexes by appending "_WIDTHxHEIGHT.ext". A requested size is rounded up to the next
 * entry in SUPPORT_SIZE. If the url already ends in such a suffix, that suffix is replaced.
 * accept() applies both the domain check and the path check, and anything it rejects is returned
 * as is.
 */
package com.calvatro.search.whale.common.util.img;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.common.constants.ConfigFileEnum;
import com.calvatro.search.whale.common.util.GlobalConfig;

import java.io.Serializable;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WddcnImageCutPolicy extends AbstractImageCutPolicy implements Serializable {
    private static final long serialVersionUID = 6686633572886496929L;

    private static final Logger logger = LoggerFactory.getLogger(WddcnImageCutPolicy.class);

    private static final String[] WDDCN_DOMAIN = GlobalConfig.getArrayConfigValue(
            ConfigFileEnum.CONFIG, "wdd.domain", ",");
    /**
     * Regexes matched against the whole URL path; accept() returns false if none match or the list
     * is empty.
     */
    private static final String[] WDDCN_PATH = GlobalConfig.getArrayConfigValue(
            ConfigFileEnum.CONFIG, "wdd.path", ",");

    /**
     * Must stay in ascending order, because getImgSizeUrl(int) takes the first entry that is at
     * least the requested size.
     */
    private static final int[] SUPPORT_SIZE = {
            40, 80, 90, 160, 300, 320, 480, 800
    };

    /**
     * An underscore, digits x digits, a dot and three or four characters; prefixed with ".*", it
     * must reach the end of the url.
     */
    private static final String CUT_URL_PATTERN = "_\\d+x\\d+\\..{3,4}";

    public WddcnImageCutPolicy(String imgUrl) {
        setImgUrl(imgUrl);
    }

    @Override
    public String getCompressedUrl() {
        return imgUrl;
    }


    @Override
    public String getDefaultOptionAppendStr() {
        return "";
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int size) {
        return getImgSizeUrl(size);
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int width, int height) {
        return getImgSizeUrl(width, height);
    }

    /**
     * supported size: {40,80,90,160,300,320,480,800}
     *
     * @see #SUPPORT_SIZE if size is not supported, the next larger supported size is used;
     *      if size is larger than 800, the original url is returned
     */
    @Override
    public String getImgSizeUrl(int size) {
        // Zero marks that no supported size was found. For example, 100 rounds up to 160, 0 or a
        // negative size gives 40, and 900 returns the url unchanged.
        int newSize = 0;
        for (int i = 0; i < SUPPORT_SIZE.length; i++) {
            if (SUPPORT_SIZE[i] >= size) {
                newSize = SUPPORT_SIZE[i];
                break;
            }
        }
        if (newSize == 0) {
            return imgUrl;
        }
        return getImgSizeUrl(newSize, newSize);
    }

    /**
     * result: ${srcUrl}_${width}x${height}.${imgType}
     *
     * @param width
     * @param height
     * @return
     */
    @Override
    public String getImgSizeUrl(int width, int height) {
        if (accept()) {
            String extensionName = getExtensionName();
            // 已带尺寸后缀时替换原尺寸
            if (imgUrl.matches(".*" + CUT_URL_PATTERN)) {
                // The rewritten url is stored back in the field, so later calls on the same
                // instance start from it.
                imgUrl = imgUrl.replaceAll(CUT_URL_PATTERN, "_" + width + "x" + height + "." + extensionName);
                return imgUrl;
            }
            // With extension jpg, .../a.jpg at 160 becomes .../a.jpg_160x160.jpg.
            return imgUrl + "_" + width + "x" + height + "." + extensionName;
        } else {
            return imgUrl;
        }
    }

    @Override
    public boolean accept() {
        boolean isAccept = acceptByDomainList(imgUrl, WDDCN_DOMAIN);
        if (isAccept) {
            try {
                String targetUrl = imgUrl;
                // java.net.URL cannot parse a protocol-relative url, so "http:" is added just for
                // the parse.
                if (targetUrl.startsWith("//")) {
                    targetUrl = "http:" + targetUrl;
                }
                URL url = new URL(targetUrl);
                for (String path : WDDCN_PATH) {
                    // getPath excludes the query string, and String.matches requires the whole
                    // path to match the regex.
                    String imgPath = url.getPath();
                    if (imgPath.matches(path)) {
                        return isAccept;
                    }
                }
                return false;
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error", e);
                isAccept = false;
                return isAccept;
            }
        }
        return isAccept;
    }

    @Override
    public boolean supportMultiScheme() {
        return false;
    }
}

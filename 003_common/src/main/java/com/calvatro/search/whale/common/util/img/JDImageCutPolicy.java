/*
 * Policy for image hosts matching JD_DOMAIN. It encodes the size as an "sWxH_" prefix on the "jfs"
 * path segment and the quality as a "!q" suffix. The public size methods all funnel into the
 * private getImgSizeUrl, which rewrites the stored imgUrl and then passes it through
 * getCompressedUrl.
 */
package com.calvatro.search.whale.common.util.img;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JDImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(JDImageCutPolicy.class);

    /**
     * One host regex, which must match the whole host for accept() to pass.
     */
    private static final String[] JD_DOMAIN = {"img\\d+\\.360buyimg\\.com"};

    public JDImageCutPolicy(String imgUrl) {
        setImgUrl(imgUrl);
    }

    @Override
    public String getCompressedUrl() {
        // Drops everything from the first "!q" and appends the current quality, so ".../a.jpg!q70"
        // with quality 85 becomes ".../a.jpg!q85".
        return imgUrl.split("\\!q")[0] + getDefaultOptionAppendStr();
    }

    @Override
    public String getDefaultOptionAppendStr() {
        StringBuilder options = new StringBuilder();
        if (getImgQuality() != null) {
            options.append("!q");
            options.append(getImgQuality());
        }
        return options.toString();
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

    /**
     * cox and coy never reach the URL here; isCut only sets the crop flag. The stored imgUrl is
     * replaced by the resized form, so a later call starts from that form.
     */
    private String getImgSizeUrl(Integer cox, Integer coy, int width, int height, boolean isCut) {
        if (accept()) {
            if (isCut) {
                setCutImage(true);
            } else {
                setCutImage(false);
            }
            // The split removes "/jfs/" or an existing "/sNxM_jfs/" marker. For example,
            // ".../n1/s450x450_jfs/t1/a.jpg" at 200x100 becomes ".../n1/s200x100_jfs/t1/a.jpg",
            // and "!q85" is then appended.
            StringBuilder sb = new StringBuilder();
            //http://img10.360buyimg.com/n1/s450x450_jfs/t2434/262/2937019585/409684/46e8b537/57218d0aNf520e746.jpg
            String[] imageUrlSplit = imgUrl.split("/(s\\d+x\\d+_)?jfs/");
            if (imageUrlSplit != null && imageUrlSplit.length == 2) {
                sb.append(imageUrlSplit[0]);
                sb.append("/s");
                sb.append(width);
                sb.append("x");
                sb.append(height);
                sb.append("_jfs/");
                sb.append(imageUrlSplit[1]);
            } else {
                logger.error("can't get correct jd image for {}", imgUrl);
            }
            imgUrl = sb.toString();
            return getCompressedUrl();
        } else {
            return imgUrl;
        }
    }

    @Override
    public boolean accept() {
        return acceptByDomainList(imgUrl, JD_DOMAIN);
    }

    @Override
    public boolean supportMultiScheme() {
        return true;
    }
}

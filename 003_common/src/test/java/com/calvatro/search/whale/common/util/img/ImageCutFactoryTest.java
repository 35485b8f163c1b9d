/*
 * Checks that ImageCutFactory chooses an image cut policy by the url's scheme, domain and path,
 * and that each policy builds the expected sized, cropped or compressed urls. Settings come from
 * the test config folder, and the request scheme and company id are taken from SystemContext.
 * clearContext resets that context after each test, so the https scheme and company quality set in
 * one test do not leak into the other.
 */
package com.calvatro.search.whale.common.util.img;

import com.calvatro.architecture.caddy.SystemContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Settings come from target/test-classes/config/frontier-global/frontier-global-core/config.properties.
 */
class ImageCutFactoryTest {

    @BeforeAll
    static void configFolder() {
        // The path is resolved against the working directory, so the test expects to run from the
        // module folder where target/test-classes exists.
        System.setProperty("global.config.path", new File("target/test-classes/config").getAbsolutePath());
    }

    @AfterEach
    void clearContext() {
        // Drops the requestScheme and company id, which would otherwise change the scheme and
        // quality expected by the other test.
        SystemContext.getContextMap().clear();
    }

    @Test
    void picksThePolicyByDomainAndBuildsItsUrls() {
        ImageCutPolicy ks = ImageCutFactory.getImageCutPolicy("http://ks.img.example/p/a.jpg");
        assertTrue(ks instanceof KsYunImageCutPolicy);
        // no request scheme known: the url becomes protocol-relative; quality from image.quality.wifi
        assertEquals("//ks.img.example/p/a.jpg@base@tag=imgScale&q=80&m=0&h=100&w=100", ks.getImgSizeUrl(100));
        // Crop call with x 10, y -5 and size 50: the expected url shows cox=10 and coy=0, so the
        // negative y offset comes out as 0, and c=1&f=1 mark a 50x50 crop.
        assertEquals("//ks.img.example/p/a.jpg@base@tag=imgScale&q=80&c=1&f=1&h=50&w=50&cox=10&coy=0",
                ks.getImgSizeUrl(10, -5, 50));
        assertEquals("//ks.img.example/p/a.jpg@base@tag=imgScale&q=80", ks.getCompressedUrl());
        // a url that already carries the options is cut from its base
        assertEquals("//ks.img.example/p/a.jpg@base@tag=imgScale&q=80&m=0&h=50&w=50",
                ImageCutFactory.getImageCutPolicy("http://ks.img.example/p/a.jpg@base@tag=imgScale&q=80&m=0&h=100&w=100").getImgSizeUrl(50));

        ImageCutPolicy lyf = ImageCutFactory.getImageCutPolicy("http://lyf.img.example/p/b.jpg?v=1");
        assertTrue(lyf instanceof LyfImageCutPolicy);
        // Size 300 maps to the "_m" marker inserted before the extension, and the "?v=1" query is
        // dropped.
        assertEquals("http://lyf.img.example/p/b_m.jpg", lyf.getImgSizeUrl(300));
        // An existing "_l" marker is replaced by "_s" for size 100.
        assertEquals("//lyf.img.example/p/c_s.jpg",
                ImageCutFactory.getImageCutPolicy("http://lyf.img.example/p/c_l.jpg").getImgSizeUrl(100));
        // an "_l" in a folder name is no size marker
        assertEquals("http://lyf.img.example/p_list/b_m.jpg",
                ImageCutFactory.getImageCutPolicy("http://lyf.img.example/p_list/b.jpg").getImgSizeUrl(300));

        ImageCutPolicy wdd = ImageCutFactory.getImageCutPolicy("http://wdd.img.example/p/d.jpg");
        assertTrue(wdd instanceof WddcnImageCutPolicy);
        // Small sizes append a fixed "_160x160.jpg" suffix; size 900 leaves the url unchanged.
        assertEquals("http://wdd.img.example/p/d.jpg_160x160.jpg", wdd.getImgSizeUrl(100));
        assertEquals("http://wdd.img.example/p/d.jpg", wdd.getImgSizeUrl(900));
        // a listed domain outside the listed paths is not cut
        assertTrue(ImageCutFactory.getImageCutPolicy("http://wdd.img.example/q/d.jpg") instanceof DefaultImageCutPolicy);

        ImageCutPolicy other = ImageCutFactory.getImageCutPolicy("http://other.example/e.jpg");
        assertTrue(other instanceof DefaultImageCutPolicy);
        assertEquals("http://other.example/e.jpg", other.getImgSizeUrl(100));
        // The ftp scheme is not matched even on a known domain.
        assertTrue(ImageCutFactory.getImageCutPolicy("ftp://ks.img.example/f.jpg") instanceof DefaultImageCutPolicy);
        // A null url falls back to the default policy instead of failing.
        assertTrue(ImageCutFactory.getImageCutPolicy(null) instanceof DefaultImageCutPolicy);

        // a caller's own list is tried instead of the built-in one
        ImageCutPolicy own = ImageCutFactory.getImageCutPolicy("http://ks.img.example/g.jpg",
                Collections.singletonList(new WddcnImageCutPolicy(null)));
        // The given list holds only a Wddcn policy, which does not take this ks url, so the result
        // is the default although the built-in list would pick the ks policy.
        assertTrue(own instanceof DefaultImageCutPolicy);

        assertTrue(ImageCutFactory.isImage("x.png"));
        // The extension is expected lower-cased: "Y.JPG" gives "jpg".
        assertEquals("jpg", ImageCutFactory.getExtFromFileName("Y.JPG"));
    }

    @Test
    void requestSchemeAndCompanyQualityApply() {
        // A known request scheme makes urls start with "https:" in place of the protocol-relative
        // "//".
        SystemContext.put("requestScheme", "https");
        SystemContext.setCompanyId(7L);
        ImageCutPolicy ks = ImageCutFactory.getImageCutPolicy("http://ks.img.example/a.jpg");
        // company 7 has quality 120, clamped to 95
        assertEquals("https://ks.img.example/a.jpg@base@tag=imgScale&q=95&m=0&h=60&w=60", ks.getImgSizeUrl(60));
    }
}

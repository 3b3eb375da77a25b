package com.dallato.miloc.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CProfileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadMapSamplesDownToTheRequestedSize() throws Exception {
        // As on a phone, a file that does not exist decodes to null, not to a made-up bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File dir = folder.getRoot();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "floor.png"));
        CProfile profile = new CProfile("A", "Floor A", 1, 2000f, dir.getPath(), "floor.png");

        profile.loadMap(100, 100);
        assertEquals(100, profile.getMap().getWidth());
        assertEquals(75, profile.getMap().getHeight());
        assertEquals(500f, profile.getAfterMapScale(), 1e-6f);

        profile.setMapPath("missing.png");
        profile.loadMap(100, 100);
        assertNull(profile.getMap());
    }
}

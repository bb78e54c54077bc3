/*
 * Checks under Robolectric that the helpers of Utf8Old$$ExternalSyntheticApiModelOutline0 pass
 * their arguments straight into the platform objects they build or fill. An impression-report
 * request keeps its ad selection id, and a remote user info keeps package name, pid and uid. An
 * EditorInfo is given the very same MIME type array instance.
 */
package androidx.emoji2.text.flatbuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.session.MediaSessionManager;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
   @Test
   public void helpersHandOnWhatTheyAreGiven() {
      assertEquals(42L, Utf8Old$$ExternalSyntheticApiModelOutline0.newReportImpressionRequest(42L).getAdSelectionId());
      MediaSessionManager.RemoteUserInfo user = Utf8Old$$ExternalSyntheticApiModelOutline0.newRemoteUserInfo("com.example", 7, 1007);
      assertEquals("com.example", user.getPackageName());
      assertEquals(7, user.getPid());
      assertEquals(1007, user.getUid());
      EditorInfo editorInfo = new EditorInfo();
      String[] mimeTypes = {"image/png"};
      Utf8Old$$ExternalSyntheticApiModelOutline0.setContentMimeTypes(editorInfo, mimeTypes);
      // assertSame rather than assertEquals, so a copied array with equal contents would fail.
      assertSame(mimeTypes, editorInfo.contentMimeTypes);
   }
}

/*
 * Robolectric tests check three helpers: plate-name formatting, image loading into a laid-out
 * ImageView, and offline detection with its toast. The image test polls until a drawable appears,
 * sleeping and idling the main looper between checks.
 */
package `is`.bralevel.jacek.vehicle.registration.plates.of.iceland.util

import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.text.SpannableStringBuilder
import android.widget.ImageView
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun formatsPlateNames() {
        // The test expects the casing to be normalized, the spaced hyphen to be joined, and the
        // trailing text to be dropped.
        assertEquals("Land-Rover", PlateFormatter.formatPlate(SpannableStringBuilder("LAND rover - 4x4")))
        assertEquals("BMW", PlateFormatter.formatPlate(SpannableStringBuilder("bmw")))
    }

    @Test
    fun loadsImageFittedToView() {
        val view = ImageView(context)
        // Gives the view 10x10 bounds before loading, so the loader has a size to fit to.
        view.layout(0, 0, 10, 10)
        PlateFormatter.loadImage(context, javaClass.getResource("/plate.png").toString(), view)
        // This allows at most 50 rounds of 100 ms, about five seconds of waiting.
        repeat(50) {
            if (view.drawable == null) {
                Thread.sleep(100)
                shadowOf(getMainLooper()).idleFor(100, MILLISECONDS)
            }
        }
        assertEquals(5, view.drawable.intrinsicHeight)
    }

    @Test
    fun tellsUserWhenOffline() {
        // Setting null active network info makes the shadowed manager report no connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils.isOnline(context))
        NetworkUtils.showNoInternetToast(context)
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast())
    }
}

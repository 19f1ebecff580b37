/*
 * Reports whether an active network is connected or connecting, and shows a long no-internet
 * toast.
 */
package `is`.bralevel.jacek.vehicle.registration.plates.of.iceland.util

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

object NetworkUtils {

    /**
     * A missing active network gives null, which is not equal to true, so the result is false.
     */
    fun isOnline(context: Context): Boolean = context
            .getSystemService(Context.CONNECTIVITY_SERVICE)
            .let {
                (it as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting == true
            }

    fun showNoInternetToast(context: Context) =
            Toast.makeText(context, "No internet connection.", Toast.LENGTH_LONG).show()
}

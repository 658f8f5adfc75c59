/*
 * Shows a short toast through the app-wide context that AppContext holds.
 */
package unnamed

import android.widget.Toast
import com.garrilix.common.app.AppContext

object ToastUtil {
    fun showToast(message: String) {
        Toast.makeText(AppContext.instance, message, Toast.LENGTH_SHORT).show()
    }
}

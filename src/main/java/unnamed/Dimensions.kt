package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

private fun px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

object DensityUtil {
    fun dp(dp: Float) = px(dp).toInt()
}

object DimensionUtils {
    fun dp(dp: Int) = px(dp.toFloat()).toInt()
}

object DisplayUtils {
    fun dpToPx(dp: Int) = px(dp.toFloat())
}

object MathUtils {
    fun min(a: Int, b: Int) = Math.min(a, b)
}

object ScreenUtils {
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

    fun dp2px(context: Context, dp: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}

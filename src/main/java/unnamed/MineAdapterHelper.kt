package unnamed

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.home.utils.SettingUtil
import com.garrilix.walk.widget.adapter.CommonRecyclerAdapter
import com.garrilix.walk.widget.adapter.CommonViewHolder
import com.garrilix.ydxhj.R

/** The mine tab's menu: a row per item, and a tap runs the row's settings action. */
object MineAdapterHelper {

    fun bind(fragment: Fragment, activity: AppCompatActivity, items: List<MineInfoBean.Item>, recyclerView: RecyclerView) {
        val adapter = object : CommonRecyclerAdapter(activity, R.layout.item_mine, items) {
            override fun bind(viewHolder: CommonViewHolder, item: Any?, position: Int) {
                val row = item as MineInfoBean.Item
                viewHolder.setText2(R.id.tv_title, row.title)
                viewHolder.setText2(R.id.tv_value, if (row.action == "cache") "${CacheUtil.getTotalCacheSize(activity)}MB" else "")
            }
        }
        adapter.setOnItemClickListener { holder, _, position ->
            val item = items[position]
            when (item.action) {
                "agreement" -> SettingUtil.openUserAgreement(activity, item.url)
                "privacy" -> SettingUtil.openPrivacyPolicy(activity, item.url)
                "version" -> SettingUtil.checkNewVersion(fragment)
                "about" -> SettingUtil.showAboutUs(activity)
                "cache" -> SettingUtil.clearCache(activity, holder.itemView.findViewById<TextView>(R.id.tv_value))
                "logout" -> SettingUtil.showLogOut(activity)
                "withdraw_privacy" -> SettingUtil.showWithdrawPrivacyDialog(activity)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }
}

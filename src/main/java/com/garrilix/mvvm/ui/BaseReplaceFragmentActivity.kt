/*
 * Opens a fragment in an activity of its own. start puts the fragment's class name and an argument
 * bundle into the intent. onCreate then builds a fresh instance of that class through the fragment
 * factory, gives it the bundle and places it in the content view.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows one fragment, named by class in the intent, with the arguments that came with it. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This step is skipped on re-creation because the fragment manager restores the fragment
        // itself; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(KEY_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(KEY_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        private const val KEY_FRAGMENT = "fragment"
        private const val KEY_ARGUMENTS = "arguments"

        /**
         * Only the class name travels in the intent, so the passed object is never shown. A new
         * instance is made instead, which needs a public no-argument constructor for the default
         * factory.
         */
        fun start(fragment: Fragment, activity: Activity, bundle: Bundle?) {
            val intent = Intent(activity, BaseReplaceFragmentActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragment.javaClass.name)
                .putExtra(KEY_ARGUMENTS, bundle)
            activity.startActivity(intent)
        }

        fun startFragment(fragment: Fragment, activity: Activity) {
            start(fragment, activity, fragment.arguments)
        }
    }
}

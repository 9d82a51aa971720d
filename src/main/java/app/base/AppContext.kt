/*
 * Keeps the Application as a static Context, which the rest of the app reads through
 * AppContext.getContext() once onCreate has run.
 */
package app.base

import android.content.Context
import com.jess.arms.base.BaseApplication

/**
 * The Application: MVPArms builds the AppComponent from the ConfigModule named in the manifest
 * ([com.priribex.sd.enroll.app.GlobalConfiguration]); this class keeps the context for ResUtils.
 */
class AppContext : BaseApplication() {

    override fun onCreate() {
        // Set before super.onCreate so that anything MVPArms starts there can already read it;
        // reading it before this line throws, because the property is lateinit.
        context = this
        super.onCreate()
    }

    companion object {
        @JvmStatic
        lateinit var context: Context
            private set
    }
}

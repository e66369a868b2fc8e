package dranevik.english.vocabuilder.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import dranevik.english.vocabuilder.R

/**
 * The launcher activity: its Toolbar is the action bar that the fragments' option menus and titles
 * show on, and its default NavHostFragment holds the screens, starting with the lesson list.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Runs after setContentView so the toolbar exists; the cast throws if R.id.toolbar is
        // missing or is not a Toolbar.
        setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
        // Each screen starts under the app's name; a screen with a title of its own sets it after.
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, _, _ -> supportActionBar?.setTitle(R.string.app_name) }
    }

    /**
     * Views found by id, kept for this activity instance's life; a recreated activity starts with
     * an empty cache.
     */
    private val viewCache: HashMap<Int, View?> = HashMap<Int, View?>()

    /**
     * A miss, or a cached null, triggers a fresh lookup in the activity's views.
     */
    fun findCachedView(id: Int): View? {
        var view: View? = viewCache.get(id)
        if (view == null) {
            view = findViewById(id)
            // A null result is stored too, but the check above looks it up again next time.
            viewCache.put(id, view)
        }
        return view
    }
}

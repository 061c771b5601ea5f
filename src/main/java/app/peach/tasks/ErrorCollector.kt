/*
 * Shows each non-empty error-holder message as a toast, then emits an empty string, which the
 * length check skips.
 */
package app.peach.tasks

import android.widget.Toast
import com.valtavo.peach.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun errorCollector(activity: MainActivity) {
    activity.errorHolder().messages.collectLatest {
        if(it.length>0){
            Toast.makeText(activity,it,Toast.LENGTH_SHORT).show()
            activity.errorHolder().messages.emit("")
        }
    }
}

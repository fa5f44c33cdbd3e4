package helpers.navigation.view.ext

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation

/** A click listener that navigates by this action (or destination) id from the clicked view's NavController. */
fun Int.navigateOnClick(args: Bundle? = null): View.OnClickListener =
    Navigation.createNavigateOnClickListener(this, args)

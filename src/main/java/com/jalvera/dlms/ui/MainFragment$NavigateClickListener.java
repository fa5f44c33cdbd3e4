/*
 * Click handler that navigates to a stored NavDirections target through the clicked view's
 * NavController. MainFragment creates one per header image or label, numbers them 0 to 7, and
 * gives each image and label pair the same directions object.
 */
package com.jalvera.dlms.ui;

import android.view.View;

import androidx.navigation.Navigation;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment$NavigateClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; only 0 through 7 are handled, and each handled value runs the
     * same navigation.
     */
    public final int index;
    /**
     * Held as Object and cast on click, so a value that is not a NavDirections fails with
     * ClassCastException only when tapped.
     */
    public final Object directions;

    @Override
    public final void onClick(View view) {
        // Example: txtPendingSend is built with index 3 and the pending-send directions, so its
        // tap takes case 3 and opens the order screen on that tab.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 6: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            case 7: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate((NavDirections) directions);
                break;
            }
            default:
                // Any index outside 0 to 7 ends here and throws NullPointerException.
                throw null;
        }
    }

    public MainFragment$NavigateClickListener(int index, Object directions) {
        this.index = index;
        this.directions = directions;
    }
}

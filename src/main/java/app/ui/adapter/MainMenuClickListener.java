/*
 * On click, finds the NavController that owns the clicked view and navigates with the menu's
 * action id, passing no argument bundle.
 */
package app.ui.adapter;

import android.view.View;

import com.jalvera.dlms.vo.MainMenuVo;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainMenuVo menu;

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(menu.getActionId(), null);
    }

    public MainMenuClickListener(MainMenuVo mainMenuVo) {
        this.menu = mainMenuVo;
    }
}

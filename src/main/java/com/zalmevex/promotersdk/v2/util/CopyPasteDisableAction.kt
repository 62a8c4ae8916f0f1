package com.zalmevex.promotersdk.v2.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection callback that never opens the action mode, so a field using it offers no copy, cut or
 * paste.
 */
class CopyPasteDisableAction : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}

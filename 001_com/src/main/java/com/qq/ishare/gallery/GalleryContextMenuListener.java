/*
 * On a long press that would open a context menu, shows the gallery's edit dialog with a freshly
 * created cover path unless it is already showing; no menu items are added.
 */
package com.qq.ishare.gallery;

import android.view.ContextMenu;
import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;

class GalleryContextMenuListener
    implements android.view.View.OnCreateContextMenuListener
{

    GalleryContextMenuListener(MyGallery mygallery)
    {
        gallery = mygallery;
    }

    public void onCreateContextMenu(ContextMenu contextmenu, View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo)
    {
        if(!gallery.editDialog.isShowing())
        {
            gallery.editDialog.showDialog(DirectoryUtil.createCoverPath());
        }
    }

    final MyGallery gallery;
}

package com.lanvirix.android.hiddencamera.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Полноэкранный ботом шит
 */
abstract class BaseBottomSheetFullScreenDialogFragment : Hilt_BaseBottomSheetFullScreenDialogFragment() {
    /**
     * The cast holds because the Hilt base extends BottomSheetDialogFragment, whose dialog is a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Настраиваем нижний лист при показе
        dialog.setOnShowListener {
            // The fragment may have been detached before the dialog was shown; then there is no
            // context to lay out against.
            if (activity == null){
                return@setOnShowListener
            }

            // Получаем сам нижний лист
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet == null) {
                return@setOnShowListener
            }
            // Получаем описание листа
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Получаем настройки разметки нижнего листа
            val params = bottomSheet.layoutParams
            // Layout params are null until the sheet is attached to a parent, so the height is
            // only forced to full screen when they exist.
            if (params != null) {
                // Ставим формат выравнивания на длину экрана
                params.height = ViewGroup.LayoutParams.MATCH_PARENT

                // Применяем новые настройки разметки
                bottomSheet.layoutParams = params
            }

            // Ставим форматирование, чтобы нельзя
            // было перемещать экран
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Turning off dragging keeps the sheet expanded, so it cannot be swiped down or
            // dismissed by a gesture.
            behavior.isDraggable = false
        }
        return dialog
    }

    /**
     * The dialog already exists here, so the no-limits flag applies to a window that was created
     * in onCreateDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //  Разрешаем окну выходить за границы экрана
                    dialog?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

}

/*
 * Base for bottom sheet dialogs. onCreateDialog applies a frameless theme and builds the dialog
 * through the superclass. It sets the navigation bar colour straight away. It also attaches a show
 * listener that finds the Material sheet view, sizes it and expands it.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lanvirix.android.hiddencamera.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read only inside the show listener, so a subclass may change it until the dialog is shown;
     * true gives a MATCH_PARENT sheet in a window allowed past the screen limits, false a
     * WRAP_CONTENT sheet.
     */
    var isFullScreen = true
    /**
     * Read once in onCreateDialog, so it must be set before the dialog is created; true uses the
     * bottom navigation colour, false the transparent one.
     */
    var isWhiteNavigationBar = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so that the dialog built there uses this theme.
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialog
        )

        // Инициализируем диалоговое окно
        val dialog =
            super.onCreateDialog(savedInstanceState)

        // Настраиваем нижний лист при показе
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog =
                dialogInterface as BottomSheetDialog

            // Получаем сам нижний лист
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            // With no design_bottom_sheet view, the sheet keeps its default height and state.
            bottomSheet?.let {
                // Получаем описание листа
                val behavior =
                    BottomSheetBehavior.from(it)

                // Получаем настройки разметки нижнего листа
                val params =
                    it.layoutParams

                if (isFullScreen)
                // Разрешаем окну выходить за границы экрана
                    dialog.window?.addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                if (isFullScreen)
                // Ставим формат выравнивания на длину экрана
                    params.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                else
                    params.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT

                // Применяем новые настройки разметки
                it.layoutParams =
                    params

                // Раскрываем нижний лист
                behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED

                val callback =
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int
                        ) {
                        }

                        override fun onSlide(
                            bottomSheet: View,
                            slideOffset: Float
                        ) {
                        }
                    }

                behavior.addBottomSheetCallback(
                    callback
                )
            }
        }

        // Runs at creation, before the show listener, so later changes to isWhiteNavigationBar do
        // not recolour the bar.
        dialog.window?.let { window ->
            window.navigationBarColor = if (isWhiteNavigationBar) {
                requireContext().getColor(R.color.colorBottomNavigationBarColor)
            } else {
                requireContext().getColor(R.color.colorTransparent)
            }
        }

        return dialog
    }

}

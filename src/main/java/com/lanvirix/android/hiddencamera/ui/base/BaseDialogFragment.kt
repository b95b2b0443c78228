/*
 * Base for custom dialogs that cannot be cancelled. onCreateDialog builds an untitled Dialog with
 * a transparent window. onStart then narrows that window to a share of the screen width.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.getWidthScreen

@AndroidEntryPoint
internal abstract class BaseDialogFragment(
    fragment: Int
) : DialogFragment(fragment) {
    /**
     * Внедрение зависимостей
     */
    abstract fun inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : Dialog(requireContext()) {
            }

        // The no-title feature is requested here, before the fragment sets the dialog content, as
        // requestFeature requires.
        dialog.window?.let { window ->
            // Убираем фон окна
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )

            // Убираем заголовок
            window.requestFeature(
                Window.FEATURE_NO_TITLE
            )

            // Back presses and outside touches do not dismiss the dialog, so it closes only from
            // code.
            isCancelable = false

        }

        return dialog
    }

    /**
     * The window exists by now; for a 1080 px screen the width is (1080 × 0.91).toInt() − 30 = 982
     * − 30 = 952 px, and the height is left unchanged.
     */
    override fun onStart() {
        super.onStart()

        // Вычисляем длину экрана
        val line =
            requireContext().getWidthScreen()
        // Отнимаем от длину экрана 2 поля для настройки ширины
        // диалогового окна
        val param =
            (line * .91f).toInt() - 30

        // Устанавливаем в правилах разметки окна
        // указываем ширину
        dialog?.window?.let { window ->
            window.attributes =
                window.attributes.also {
                    it.width = param
                }
        }
    }


}

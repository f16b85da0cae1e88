package gui

import java.awt.event.{FocusAdapter, FocusEvent}
import javax.swing.text.JTextComponent

/**
 * A text field that copy, cut and paste act on once it has had the focus.
 */
trait SelectableField extends JTextComponent {
  addFocusListener(new FocusAdapter {
    override def focusGained(e: FocusEvent) { SelectedField.select(SelectableField.this) }
  })
}

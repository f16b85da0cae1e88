/*
 * A JButton showing text that calls listener on each click.
 */
package gui

import java.awt.event.ActionListener
import javax.swing.JButton

class ActionButton(text: String, listener: ActionListener) extends JButton(text) {
  addActionListener(listener)
}

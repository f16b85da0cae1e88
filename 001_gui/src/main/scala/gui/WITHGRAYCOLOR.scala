/*
 * Mixing this in sets the component's background to GRAYCOLOR.
 */
package gui

import javax.swing.JComponent

trait WITHGRAYCOLOR extends JComponent {
  setBackground(GRAYCOLOR)
}

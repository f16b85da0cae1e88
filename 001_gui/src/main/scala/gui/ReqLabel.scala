/*
 * A plain JLabel subclass that the views use for their text.
 */
package gui

import javax.swing.JLabel

class ReqLabel(text: String) extends JLabel(text)

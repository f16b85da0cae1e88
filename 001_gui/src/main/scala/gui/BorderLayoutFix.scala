package gui

import java.awt.BorderLayout
import java.awt.Component
import javax.swing.JPanel

/*
 * Fixes problem with borderLayout components growing larger than preferred size..
 */
class BorderLayoutFix(c: Component) extends JPanel(new BorderLayout()) {
    setOpaque(false)
    // In WEST the component keeps its preferred width instead of stretching horizontally.
    add(c, java.awt.BorderLayout.WEST)
}

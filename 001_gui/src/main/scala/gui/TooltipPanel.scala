/*
 * Keeps one shared, scrollable, read-only text pane of fixed size whose text is set and read as
 * tooltip content.
 */
package gui

import javax.swing.{JScrollPane, JTextPane}
import java.awt.{Color, Dimension}

object TooltipPanel extends JScrollPane {
  var main = new JTextPane
  var tooltipSize = new Dimension(180, 200)

  viewport.setView(main)
  setSize(tooltipSize)
  setPreferredSize(tooltipSize)
  // Disabling blocks editing; the next line keeps the disabled text readable.
  main.setEnabled(false)
  main.setDisabledTextColor(new Color(80, 80, 100))
  main.setBackground(ALMOSTBACKGROUND)
    
  def setTooltip(text: String): Unit = {
    main.setText(text)
    // Revalidating lets the scroll pane lay out again for the new text length.
    viewport.revalidate()
  }

  def getTooltip(): String = {
    main.getText
  }
}

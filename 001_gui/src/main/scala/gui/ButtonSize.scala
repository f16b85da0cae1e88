/*
 * Shared 45-by-30 pixel size that buttons pass to Swing sizing calls.
 */
package gui
import java.awt.Dimension

object ButtonSize extends Dimension(45,30)

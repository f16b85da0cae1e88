/*
 * Shared singleton bold Calibri font at 16 points, usable wherever a Font is expected.
 */
package gui

import java.awt.Font

object TITLEFONT extends Font(new Font("Calibri", Font.BOLD, 16))

/*
 * Text field that writes its number into the model as it is edited. Every document change reads
 * the suspect value and either stores it as the entity's attribute at the path or removes the
 * entity's priority entry. Pressing Enter moves focus onward.
 */
package gui

import javax.swing.event.DocumentListener
import javax.swing.event.DocumentEvent
import reqt._
import java.awt.event.ActionListener
import java.awt.event.ActionEvent
import java.awt.KeyboardFocusManager

class PathNumberField(var text: String, tooltip: String, e: Entity, var element: String,
    var path: Ref[Model], container: ModelContainer, var stake: Entity, var method: String) extends NumberEntityField(text, tooltip, e) {

  def setSuspected() {
    val v = getSuspectValue

    // Zero is stored like any other value; only a negative result removes the entry.
    if (v >= 0) {
      val m = Model(e has attributeFromString(element)(String.valueOf(v)))

      container.updatePathModel(path, m)

    } else {
      container.removeSubmodelPrio(Subdomain(method), stake, e)
    }

  }
  this.getDocument().addDocumentListener(new DocumentListener() {
    override def changedUpdate(e: DocumentEvent) {
      setSuspected()
    }
    override def removeUpdate(e: DocumentEvent) {
      setSuspected()
    }
    override def insertUpdate(e: DocumentEvent) {
      setSuspected()
    }
  })

  this.addActionListener(new ActionListener() {
    override def actionPerformed(a: ActionEvent) {
      KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
    }
  });
}

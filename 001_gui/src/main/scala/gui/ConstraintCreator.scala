package gui
import reqt._

/**
 * The base creator adds no constraints.
 */
class ConstraintCreator 
{
/**
 * Used to generate constraints for different methods
 */
def createConstraints(container: ModelContainer, stakeholder: Entity, model : Model) = {}
/**
 * The map is keyed on toString, so subclasses must override this name.
 */
override def toString = "Error unnamed value!"
}

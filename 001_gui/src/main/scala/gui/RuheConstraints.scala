package gui
import reqt._

/**
* Class that generates the RUHE methods constraints
*/
class RuheConstraints extends ConstraintCreator
{
/**
* The Ruhe method. The stakeholders prioritizations equals the requirements 
* priority and the stakeholders urgency values equals the requirements urgency 
* values.
*/
override def createConstraints(container: ModelContainer, stakeholder: Entity, model : Model) =
{
  (model / Requirement).entities foreach { entity =>
    // The stakeholder's priority is fixed only if the method model gives this requirement a Prio.
    if((model / entity / Prio).entities.contains(entity))
      container.addConstraint(stakeholder, XeqC(stakeholder ! entity ! Prio, model / entity !! Prio))
    ((model / entity !! Submodel) / Urgency).entities foreach { r => 
      // Every urgency entry under the requirement is copied to the same path under the
      // stakeholder.
      container.addConstraint(stakeholder, XeqC(stakeholder ! entity ! r ! Urgency, (model / entity !! Submodel) / r !! Urgency))
    }
  }
}
/**
 * This name is the lookup key in CreateConstraints.map.
 */
override def toString = RUHE.toString
}

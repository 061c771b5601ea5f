/* Stands in for foundation's BringIntoViewResponder node (`u.q_2`) that a root view is created for. */
package u

interface q_2

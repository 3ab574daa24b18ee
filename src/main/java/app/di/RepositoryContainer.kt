/*
 * Holds one public CoreRepository; the class has no body.
 */
package app.di

import app.repo.core.CoreRepository

class RepositoryContainer(val repository: CoreRepository)

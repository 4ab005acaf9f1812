/*
 * Registers the Koin definitions for the AC installation screens. The two Retrofit services, the
 * repository and the interactors are singles, so every screen shares one repository and its brand,
 * model and photo state. Each view model comes from a private factory function that pulls its
 * dependencies from the scope by type; only the picture instructions one reads a call-site
 * parameter.
 */
package com.cynotor.acinstallation.di

import com.cynotor.acinstallation.data.api.ACInstallationService
import com.cynotor.acinstallation.data.api.RemotePictureService
import com.cynotor.acinstallation.data.model.PictureInstructionsActionEnum
import com.cynotor.acinstallation.data.repository.ACInstallationRepository
import com.cynotor.acinstallation.data.repository.ACInstallationRepositoryImpl
import com.cynotor.acinstallation.interactor.RemotePictureInteractor
import com.cynotor.acinstallation.interactor.RemotePictureInteractorImpl
import com.cynotor.acinstallation.interactor.SelectACBrandInteractor
import com.cynotor.acinstallation.interactor.SelectACBrandInteractorImpl
import com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel
import com.cynotor.acinstallation.viewmodel.CaptureRemotePictureViewModel
import com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel
import com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel
import com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel
import com.cynotor.acinstallation.viewmodel.SelectBrandEntryFragmentViewModel
import com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.installation.acsetup.SelectAcModesViewModel
import com.cynotor.android.installation.ir_matching.IrRecognitionViewModel
import com.cynotor.android.utils.UserConfig
import com.cynotor.common.domain.repository.Repository
import com.cynotor.di.appDependency
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each call builds a new Module holding the same definitions.
 */
fun acInstallationModule(): Module = module {
	registerComponents(this)
}

/**
 * with(module) makes the Koin DSL calls below add their definitions to the module passed in.
 */
private fun registerComponents(module: Module) = with(module) {
	// The brand list comes from the main API; remote pictures go to the image bucket.
	single<ACInstallationService> { get<Retrofit>(named("defaultRetrofit")).create(ACInstallationService::class.java) }
	// Each service is built on first request from the Retrofit registered under the given name,
	// and resolution fails then if no Retrofit has that name.
	single<RemotePictureService> { get<Retrofit>(named("AmazonS3PictureUploadRetrofit")).create(RemotePictureService::class.java) }

	// the service is resolved lazily, each time the repository needs it
	single<ACInstallationRepository> { ACInstallationRepositoryImpl({ get() }, get()) }.bind(Repository::class)

	// As a single, the interactor and the repository it holds are shared by every view model that
	// asks for it.
	single { createSelectACBrandInteractor(this, it) }
	// viewModel definitions give each ViewModelStore owner its own instance, kept across
	// configuration changes.
	viewModel { createACBrandListFragmentViewModel(this, it) }

	single { createRemotePictureInteractor(this, it) }

	viewModel { createTypeInBrandFragmentViewModel(this, it) }
	viewModel { createSelectBrandEntryFragmentViewModel(this, it) }

	viewModel { createIdentifyRemoteViewModel(this, it) }
	viewModel { createRemotePictureInstructionsViewModel(this, it) }
	viewModel { createCaptureRemotePictureViewModel(this, it) }
	viewModel { createConfirmRemotePictureViewModel(this, it) }

	// The mode selection works on the selected home and the installation under way.
	viewModel { createSelectAcModesViewModel(this, it) }
	viewModel { createIrRecognitionViewModel(this, it) }
}


/**
 * module.get() resolves by the declared type of the constructor parameter, and the parameters
 * holder is not read here.
 */
private fun createSelectACBrandInteractor(module: Scope, definition: ParametersHolder): SelectACBrandInteractor {
	return SelectACBrandInteractorImpl(acInstallationRepository = module.get())
}

/**
 * The repository is passed in directly as well as inside the interactor, and both resolve to the
 * same single.
 */
private fun createACBrandListFragmentViewModel(module: Scope, definition: ParametersHolder): ACBrandListFragmentViewModel {
	return ACBrandListFragmentViewModel(
		acInstallationRepository = module.get(),
		selectBrandInteractor = module.get())
}

/**
 * The ACInstallationService here is the same single that the repository reaches through its
 * factory.
 */
private fun createRemotePictureInteractor(module: Scope, definition: ParametersHolder): RemotePictureInteractor {
	return RemotePictureInteractorImpl(
		remotePictureService = module.get(),
		acInstallationService = module.get(),
		acInstallationRepository = module.get(),
		selectedHomeRepository = module.get(),
		appContext = module.appDependency()
	)
}

private fun createTypeInBrandFragmentViewModel(module: Scope, definition: ParametersHolder): TypeInBrandFragmentViewModel {
	return TypeInBrandFragmentViewModel(selectBrandInteractor = module.get())
}

private fun createSelectBrandEntryFragmentViewModel(module: Scope, definition: ParametersHolder): SelectBrandEntryFragmentViewModel {
	return SelectBrandEntryFragmentViewModel(
		selectBrandInteractor = module.get(),
		stringRepository = module.get())
}

/**
 * This factory and the next three each resolve interactor by the constructor's declared type, and
 * only the instructions factory reads a parameter.
 */
private fun createIdentifyRemoteViewModel(module: Scope, definition: ParametersHolder): IdentifyRemoteViewModel {
	return IdentifyRemoteViewModel(
		interactor = module.get())
}

private fun createRemotePictureInstructionsViewModel(module: Scope, definition: ParametersHolder): RemotePictureInstructionsViewModel {
	// The caller must pass the action as the first parameter when requesting this view model, or
	// creation fails.
	val piae = definition.component1<PictureInstructionsActionEnum>()
	return RemotePictureInstructionsViewModel(
		interactor = module.get(),
		action = piae
	)
}

private fun createCaptureRemotePictureViewModel(module: Scope, definition: ParametersHolder): CaptureRemotePictureViewModel {
	return CaptureRemotePictureViewModel(
		interactor = module.get())
}

private fun createConfirmRemotePictureViewModel(module: Scope, definition: ParametersHolder): ConfirmRemotePictureViewModel {
	return ConfirmRemotePictureViewModel(
		interactor = module.get())
}

/**
 * The home and installation ids are read once, when Koin creates the view model, not when the view
 * model later uses them.
 */
private fun createSelectAcModesViewModel(module: Scope, definition: ParametersHolder): SelectAcModesViewModel {
	return SelectAcModesViewModel(
		homeId = UserConfig.getHomeId(),
		installationId = InstallationProcessController.getInstance().getInstallationId(),
		acInstallationApiService = module.get())
}

/**
 * Both dependencies are resolved by declared type from the same scope when the view model is
 * created.
 */
private fun createIrRecognitionViewModel(module: Scope, definition: ParametersHolder): IrRecognitionViewModel {
	return IrRecognitionViewModel(
		stringProvider = module.get(),
		acInstallationApiService = module.get())
}

/*
 * Builds HomeViewModel instances for a ViewModelProvider, passing each one the nine use cases held
 * by this factory.
 */
package com.zalmevex.promotersdk.v2.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.HandSetFlowUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanFlow_MSISDNUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanImpressionUseCase
import com.zalmevex.promotersdk.v2.usecase.PriorityDetailsUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitHandsetRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitQRRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.ValidMSISDNUseCase

class HomeFragFactory(
    private val priorityDetailsUseCase: PriorityDetailsUseCase,
    private val validMSISDNUseCase: ValidMSISDNUseCase,
    private val loanImpressionUseCase: LoanImpressionUseCase,
    private val loanflowMsisdnusecase: LoanFlow_MSISDNUseCase,
    private val skipRequest_UseCase: SkipRequest_UseCase,
    private val submitHandsetRequest_UseCase: SubmitHandsetRequest_UseCase,
    private val submitQRRequest_UseCase: SubmitQRRequest_UseCase,
    private val clickBannerClickUserCase: ClickBannerClickUserCase,
    private val handSetFlowUseCase: HandSetFlowUseCase
) : ViewModelProvider.Factory {
    /**
     * Returns a HomeViewModel whatever class modelClass names, through an unchecked cast to T.
     * Every view model it creates gets the same use case instances.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are passed by position, in the order the constructor parameters are
        // declared above.
        return HomeViewModel(priorityDetailsUseCase,validMSISDNUseCase,loanImpressionUseCase,loanflowMsisdnusecase,skipRequest_UseCase,submitHandsetRequest_UseCase,submitQRRequest_UseCase,clickBannerClickUserCase,handSetFlowUseCase) as T
    }
}
